package com.caldalia.www.host;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: runs the script file named by -Dscript, widget:// under -Dwidget (else the script's folder). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostRun {

    @Test
    public void run() throws Exception {
        File script = new File(System.getProperty("script"));
        String widget = System.getProperty("widget", "");
        // A widget property that is empty or starts with $ falls back to the script's folder.
        File widgetDir = widget.isEmpty() || widget.startsWith("$") ? script.getAbsoluteFile().getParentFile() : new File(widget);
        Host host = new Host(widgetDir, System.out);
        host.run(Files.readAllLines(script.toPath()));
        // close runs after every line, so each module built is cleaned up.
        host.close();
    }
}
