package io.quarkus.runner;

/**
 * The start class named in the jar's manifest. Quarkus.run loads ApplicationImpl by its fixed name
 * and keeps it running until a signal or an exit request stops it.
 */
public class GeneratedMain
{
    public static void main(String[] args)
    {
        io.quarkus.runtime.Quarkus.run(args);
    }
}
