// Stand-in for the phone: starts the app under Robolectric and reads a person's commands from standard input.
package stub.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private static final String HELP = "commands: show | tap <id or text> | longtap <id or text> | type <id> <text> | back"
            + " | tapin <id> <text of its row> | link <words of a link in a text> | wheel <id> <value or shown entry>"
            + " | date <id> <yyyy-mm-dd> | pull <id> | scroll <id> [up] | wait <ms> | scan <qr text> | wifi <ssid> [dhcp server]"
            + " | return (to the app from settings) | restart (the app, keeping its data) | quit";

    @Test
    public void run() throws Exception {
        Host host = Host.start();
        if (host.server != null) System.out.println("platform stand-in at " + host.server.baseUrl());
        System.out.println(HELP);
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] p = line.split(" ", 3);
            System.out.println("> " + line);
            try {
                switch (p[0]) {
                    case "tap": host.tap(line.substring(4)); break;
                    case "longtap": host.longTap(line.substring(8)); break;
                    case "type": host.type(p[1], p.length > 2 ? p[2] : ""); break;
                    case "back": host.back(); break;
                    case "tapin": host.tapInRow(p[2], p[1]); break;
                    case "link": host.tapLink(line.substring(5)); break;
                    case "wheel": host.wheel(p[1], p[2]); break;
                    case "date": host.date(p[1], p[2]); break;
                    case "pull": host.pull(p[1]); break;
                    case "scroll": host.scroll(p[1], !(p.length > 2 && p[2].equals("up"))); break;
                    case "restart": host.restart(); break;
                    case "wait": host.waitFor(Long.parseLong(p[1])); break;
                    case "scan": host.scan(line.substring(5)); break;
                    case "wifi": host.setWifi(p[1], p.length > 2 ? p[2] : "127.0.0.1"); break;
                    case "return": host.returnToApp(); break;
                    case "show": break;
                    case "quit": host.stop(); return;
                    default: System.out.println(HELP);
                }
            } catch (AssertionError | RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(host.screen());
        }
        host.stop();
    }
}
