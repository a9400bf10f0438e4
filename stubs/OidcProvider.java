// A stand-in OIDC provider for local runs and tests, not a real sign-in service.
// It signs RS256 tokens for any subject it is asked about, checks no passwords, and keeps its key only in memory.
// Run: java stubs/OidcProvider.java [port]   (default port 8180; 0 picks a free port)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OidcProvider
{
    private static final long LIFETIME_SECONDS = 300;
    private final KeyPair keys;
    private final String kid;
    private final HttpServer server;
    private final String issuer;

    public OidcProvider(int port) throws Exception
    {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // a new key and key id at every start
        keys = generator.generateKeyPair();
        kid = UUID.randomUUID().toString();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        issuer = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/.well-known/openid-configuration", this::discovery);
        server.createContext("/jwks", this::jwks);
        server.createContext("/token", this::token);
        server.start();
    }

    public String issuer()
    {
        return issuer;
    }

    public void stop()
    {
        server.stop(0);
    }

    // Signed RS256 JWT with iss, sub, groups, iat, exp and a unique jti; the token endpoint uses this too.
    public String sign(String issuer, String subject, long expiresAtEpochSeconds)
    {
        String header = "{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":" + str(kid) + "}";
        String claims = "{\"iss\":" + str(issuer) + ",\"sub\":" + str(subject) + ",\"groups\":[\"user\"]"
            + ",\"iat\":" + System.currentTimeMillis() / 1000 + ",\"exp\":" + expiresAtEpochSeconds
            + ",\"jti\":" + str(UUID.randomUUID().toString()) + "}";
        String input = b64(header.getBytes(StandardCharsets.UTF_8)) + "." + b64(claims.getBytes(StandardCharsets.UTF_8));
        try
        {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(keys.getPrivate());
            signer.update(input.getBytes(StandardCharsets.US_ASCII));
            return input + "." + b64(signer.sign());
        }
        catch (Exception e)
        {
            throw new IllegalStateException("could not sign token", e);
        }
    }

    private void discovery(HttpExchange ex) throws IOException
    {
        send(ex, 200, "{\"issuer\":" + str(issuer) + ",\"jwks_uri\":" + str(issuer + "/jwks")
            + ",\"token_endpoint\":" + str(issuer + "/token")
            + ",\"id_token_signing_alg_values_supported\":[\"RS256\"]"
            + ",\"grant_types_supported\":[\"client_credentials\",\"password\"]}");
    }

    private void jwks(HttpExchange ex) throws IOException
    {
        RSAPublicKey pub = (RSAPublicKey) keys.getPublic();
        send(ex, 200, "{\"keys\":[{\"kty\":\"RSA\",\"use\":\"sig\",\"alg\":\"RS256\",\"kid\":" + str(kid)
            + ",\"n\":" + str(b64(unsigned(pub.getModulus()))) + ",\"e\":" + str(b64(unsigned(pub.getPublicExponent()))) + "}]}");
    }

    private void token(HttpExchange ex) throws IOException
    {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
        {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        // client_credentials signs for the client, password for the user; no secret is checked
        String grant = form.get("grant_type");
        String subject = "client_credentials".equals(grant) ? form.get("client_id") : "password".equals(grant) ? form.get("username") : null;
        if (subject == null || subject.isEmpty())
        {
            send(ex, 400, "{\"error\":\"invalid_request\"}");
            return;
        }
        String jwt = sign(issuer, subject, System.currentTimeMillis() / 1000 + LIFETIME_SECONDS);
        send(ex, 200, "{\"access_token\":" + str(jwt) + ",\"token_type\":\"Bearer\",\"expires_in\":" + LIFETIME_SECONDS + "}");
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException
    {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody())
        {
            out.write(bytes);
        }
    }

    private static String str(String s)
    {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray())
        {
            // quote, backslash and control characters must be escaped in a JSON string
            sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return sb.append('"').toString();
    }

    private static String b64(byte[] bytes)
    {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // Big-endian bytes without the sign byte that BigInteger adds when the top bit is set.
    private static byte[] unsigned(BigInteger value)
    {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 && bytes.length > 1 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    public static void main(String[] args) throws Exception
    {
        OidcProvider provider = new OidcProvider(args.length > 0 ? Integer.parseInt(args[0]) : 8180);
        System.out.println(provider.issuer());
    }
}
