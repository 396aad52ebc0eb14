// Stand-in for the P2P streaming engine; see README.md.
package p2p;

/**
 * Stand-in for the P2P streaming engine that the settings menu starts. No peer network is joined:
 * it only records that it runs, once per process.
 */
public final class P2pEngine {
    private static boolean running;

    public static void start() {
        running = true;
    }

    public static boolean isRunning() {
        return running;
    }
}
