/*
 * Prints MainActivity's first screen, then echoes each line read from standard input and prints
 * what running it gives, until screens is empty or input ends.
 */
package in.co.zalrivik.servpro;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** The start command's app: MainActivity, then each command from standard input. */
public class AppStart extends AppRunner {

    @Test
    public void start() throws Exception {
        System.out.print(start(MainActivity.class));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !screens.isEmpty() && (line = in.readLine()) != null; ) System.out.print("> " + line + "\n" + run(line));
    }
}
