/*
 * Stand-in for the app's server: starts it for a test run (surefire registers this JUnit
 * listener) in a JVM of its own, on a loopback address picked at random so that test runs side by
 * side don't meet, and writes the hosts file that the test JVM's -Djdk.net.hosts.file names,
 * pointing the app's server names at it. The stand-in ends when this JVM closes its input.
 */
package stubs.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

public final class StubListener extends RunListener {
    private Process backend;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (backend != null) return;
        Random random = new Random();
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        for (int attempt = 1; attempt <= 5; attempt++) {
            String address = "127.0." + (1 + random.nextInt(254)) + "." + (1 + random.nextInt(254));
            Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                    "-Xmx256m", "-cp", classPath, Backend.class.getName(), address)
                    .redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = out.readLine()) != null && !line.startsWith("Stand-in for the app's server on")) {
                System.out.println(line);
            }
            if (line == null) continue;
            System.out.println(line);
            backend = process;
            Thread echo = new Thread(() -> out.lines().forEach(System.out::println));
            echo.setDaemon(true);
            echo.start();
            Files.writeString(Path.of(System.getProperty("jdk.net.hosts.file")),
                    address + " " + String.join(" ", Backend.NAMES) + "\n127.0.0.1 localhost\n");
            return;
        }
        throw new IllegalStateException("The stand-in for the app's server did not start");
    }

    @Override
    public void testRunFinished(Result result) throws Exception {
        if (backend == null) return;
        backend.getOutputStream().close();
        backend.waitFor();
        backend = null;
    }
}
