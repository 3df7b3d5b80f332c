/*
 * Runs the app under Robolectric from its launcher activity and replays a text script of user
 * steps, printing the screen first and again after each step. Each script line is a verb followed
 * by its words, and blank lines and lines starting with # are skipped. A failing step prints its
 * exception and the script goes on against whatever screen is left.
 */
package com.zalrotro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start command: starts the backend stand-in and the launcher activity, then follows the step
 * script named by -Drun=FILE and prints the screen after each step.
 * mvn -q test -Dtest=AppRun -Drun=run/first.txt
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        Driver app = new Driver();
        app.start(Driver.intentFor("com.zalrotro.common.loading.LoadingActivity", "action=android.intent.action.MAIN"));
        System.out.println(app.screen());
        String script = System.getProperty("run");
        // Without -Drun, only the first screen is printed.
        if (script == null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The limit of 3 keeps the rest of the line in w[2], so "type ID some text" types text
            // with spaces. A step with too few words throws an index exception, which is caught
            // below.
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "click": app.click(w[1]); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "item": app.item(w[1], Integer.parseInt(w[2])); break;
                    case "back": app.back(); break;
                    case "enter": app.enter(w[1]); break;
                    case "pull": app.pull(w[1]); break;
                    case "scroll": app.scroll(w[1], w.length > 2 ? Integer.parseInt(w[2]) : -1); break;
                    case "open": app.open(w[1], w[2]); break;
                    // tap takes the whole rest of the line as the text, so labels containing
                    // spaces can be matched.
                    case "tap": app.tap(line.substring(line.indexOf(' ') + 1).trim()); break;
                    case "pick": app.pick(w[1]); break;
                    case "allow": app.allow(); break;
                    case "seek": app.seek(w[1], Integer.parseInt(w[2])); break;
                    case "wait": app.waitMs(Long.parseLong(w[1])); break;
                    // screen runs nothing; the print after the switch shows the current screen.
                    case "screen": break;
                    case "start": {
                        // start splits with no limit, so each word after the activity name is a
                        // key=value extra.
                        String[] s = line.split("\\s+");
                        app.start(Driver.intentFor(s[1], Arrays.copyOfRange(s, 2, s.length)));
                        break;
                    }
                    default: System.out.println("unknown step: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("step failed: " + e);
            }
            System.out.println(app.screen());
        }
    }
}
