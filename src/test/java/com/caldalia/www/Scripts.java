package com.caldalia.www;

import com.caldalia.www.host.Host;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Runs script lines through the host example, as the README's start does, and gives what it prints. */
public class Scripts {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public final Host host;

    public Scripts(File widgetDir) throws Exception {
        // The host prints only into this buffer, so what it printed is read back from here.
        host = new Host(widgetDir, new PrintStream(bytes, true, StandardCharsets.UTF_8));
    }

    public Scripts() throws Exception {
        this(new File("examples"));
    }

    /** Runs the lines and gives the lines printed since the last call. */
    public List<String> run(String... lines) {
        host.run(Arrays.asList(lines));
        String text = bytes.toString(StandardCharsets.UTF_8);
        // Emptied after each read, so a call returns only what its own lines printed.
        bytes.reset();
        // Nothing printed gives an empty list; split drops the empty piece after the last newline.
        return text.isEmpty() ? List.of() : Arrays.asList(text.split("\n"));
    }
}
