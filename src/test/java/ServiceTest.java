/*
 * Runs the whole application in-process against the OidcProvider created in start and checks its
 * HTTP behaviour with the JDK HttpClient. The checks cover port binding, health and OpenAPI
 * responses, RESTEasy's 404 for unknown paths, CORS headers for listed and unlisted origins, and
 * the acceptance or refusal of bearer tokens. start sets the port, the provider's issuer and the
 * CORS properties as system properties before the application starts, because Config fills its
 * roots only once. The static fields are shared by every test, and the last-ordered test stops the
 * application.
 */
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runtime.Application;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the stand-in OIDC provider, then the application through ApplicationImpl as GeneratedMain
 * does, on a free port set by quarkus.http.port, and sends it requests. The shutdown test is last.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServiceTest
{
    /**
     * Its issuer becomes quarkus.oidc.auth-server-url, so the tokens it issues are the ones the
     * application is expected to accept.
     */
    static OidcProvider provider;
    static Application application;
    /**
     * Chosen once in start and used by every request.
     */
    static int port;

    @BeforeAll
    static void start() throws Exception
    {
        provider = new OidcProvider(0);
        // Port 0 lets the OS pick a free port; the socket is closed at once so the application can
        // bind that number.
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.oidc.auth-server-url", provider.issuer());
        System.setProperty("quarkus.http.cors", "true");
        // The origins value is a comma list, which Config splits into two allowed origins.
        System.setProperty("quarkus.http.cors.origins", "http://allowed.example, http://other.example");
        // Constructing ApplicationImpl runs its static block and the static-init tasks; start then
        // runs doStart.
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterAll
    static void stop()
    {
        // Only the provider is stopped here; the application is stopped by the last-ordered test.
        provider.stop();
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception
    {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        // headers takes name and value pairs, so callers pass an even count, for example Accept
        // followed by application/json.
        return send(headers.length == 0 ? request : request.headers(headers));
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception
    {
        // Each call uses a new client and reads the body as a string.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void listensOnConfiguredPort() throws Exception
    {
        // Connecting and closing right away checks only that the port accepts connections.
        new Socket("localhost", port).close();
    }

    @Test
    void healthPathsAnswerUpWithoutCredentials() throws Exception
    {
        // The empty entry checks /q/health itself.
        for (String path : new String[] { "", "/live", "/ready", "/started", "/well", "/group" })
        {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            // Spaces are removed first, so the status and UP match with any spacing around the
            // colon.
            assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), path);
        }
    }

    @Test
    void openApiAnswersYamlOrJson() throws Exception
    {
        // With no format parameter and no Accept header the document is YAML; format=json or an
        // Accept of application/json switches it to JSON.
        assertTrue(get("/q/openapi").body().contains("openapi: 3.0.3"));
        assertTrue(get("/q/openapi?format=json").body().contains("\"openapi\" : \"3.0.3\""));
        assertTrue(get("/q/openapi", "Accept", "application/json").body().contains("\"openapi\" : \"3.0.3\""));
    }

    @Test
    void applicationRoutesReachResteasy() throws Exception
    {
        // Both the root and an unknown path must give a 404 whose body begins with the same
        // RESTEasy message id.
        for (String path : new String[] { "/", "/anything" })
        {
            HttpResponse<String> response = get(path);
            assertEquals(404, response.statusCode());
            assertTrue(response.body().startsWith("RESTEASY003210"), response.body());
        }
    }

    @Test
    void corsAnswersConfiguredOriginsOnly() throws Exception
    {
        // A preflight from a listed origin must echo that origin and allow the requested method.
        HttpResponse<String> preflight = send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/q/health")).method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .headers("Origin", "http://other.example", "Access-Control-Request-Method", "GET"));
        assertEquals("http://other.example", preflight.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        assertEquals("GET", preflight.headers().firstValue("Access-Control-Allow-Methods").orElse(null));
        // A plain GET from an unlisted origin must get neither CORS header.
        HttpResponse<String> foreign = get("/q/health", "Origin", "http://foreign.example");
        assertFalse(foreign.headers().firstValue("Access-Control-Allow-Origin").isPresent());
        assertFalse(foreign.headers().firstValue("Access-Control-Allow-Methods").isPresent());
    }

    @Test
    void acceptsTokenFromProvider() throws Exception
    {
        HttpResponse<String> token = send(HttpRequest.newBuilder(URI.create(provider.issuer() + "/token")).POST(HttpRequest.BodyPublishers.ofString("grant_type=client_credentials&client_id=tests")));
        // If the body has no access_token field, replaceAll matches nothing and returns the whole
        // body as the token, which then fails the 200 check.
        String accessToken = token.body().replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1");
        assertEquals(200, get("/q/health/live", "Authorization", "Bearer " + accessToken).statusCode());
    }

    @Test
    void refusesForeignExpiredAndMalformedTokens() throws Exception
    {
        OidcProvider other = new OidcProvider(0);
        // later is 300 seconds past now in epoch seconds; later - 900 is 600 seconds before now,
        // the time given to the second token.
        long later = System.currentTimeMillis() / 1000 + 300;
        // Four tokens that must each be refused: one signed by the second provider with this
        // issuer, one past-dated, one naming the second provider's issuer, and a string that is
        // not a signed token.
        String[] tokens = { other.sign(provider.issuer(), "tests", later), provider.sign(provider.issuer(), "tests", later - 900), provider.sign(other.issuer(), "tests", later), "not.a.token" };
        // Stopping the second provider after signing leaves the token strings already made
        // unchanged.
        other.stop();
        for (String token : tokens)
        {
            // The token is the assertion message, so a failure shows which token was accepted.
            assertEquals(401, get("/q/health/live", "Authorization", "Bearer " + token).statusCode(), token);
        }
    }

    /**
     * Unannotated tests take JUnit's default order, Integer.MAX_VALUE / 2, so Integer.MAX_VALUE
     * puts this test after all others.
     */
    @Test
    @Order(Integer.MAX_VALUE)
    void stopClosesPort()
    {
        application.stop();
        // After stop, a connection attempt must fail with an IOException, showing that nothing is
        // left listening on the port.
        assertThrows(java.io.IOException.class, () -> new Socket("localhost", port).close());
    }
}
