package com.drarotor;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start (./start): runs the app in Robolectric with the server stand-in and takes typed
 * commands from a person at the terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static final String HELP = "commands: screen | tap ID | touch ID | text TEXT | type ID TEXT | enter ID | row ID N | pick FILE | back | quit";

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("start.home", args[0]);
        Result r = JUnitCore.runClasses(Start.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String home = "com.drarotor.activity." + System.getProperty("start.home", "MainActivity");
        Device d = Device.launch("127.0.0.3", Class.forName(home).asSubclass(android.app.Activity.class));
        System.out.println(d.screen() + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "quit": return;
                    case "screen": break;
                    case "tap": d.tap(w[1]); break;
                    case "text": d.tapText(line.trim().substring(5)); break;
                    case "touch": d.touch(w[1]); break;
                    case "type": d.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "enter": d.enter(w[1]); break;
                    case "row": d.row(w[1], Integer.parseInt(w[2])); break;
                    case "pick": d.pick(new File(line.trim().substring(5))); break;
                    case "back": d.back(); break;
                    default: System.out.println(HELP); continue;
                }
                System.out.println(d.screen());
            } catch (Throwable e) {
                System.out.println("! " + e);
            }
        }
    }
}
