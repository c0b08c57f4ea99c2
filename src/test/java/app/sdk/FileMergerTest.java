/*
 * Checks that merging files skips null entries and paths that do not exist, and writes each
 * readable file's content, preceded by a newline, into a new file with the given suffix.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class FileMergerTest {
    @Test
    public void mergeSkipsNullsAndPrefixesEachPartWithANewline() throws Exception {
        File a = File.createTempFile("rules-a", ".txt");
        File b = File.createTempFile("rules-b", ".txt");
        Files.write(a.toPath(), "*facebook.com".getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), "*wtfismyip.com".getBytes(StandardCharsets.UTF_8));
        File merged = FileMerger.mergeFiles(".txt", Arrays.asList(a, null, b, new File("/missing")));
        // Each merged part is prefixed rather than separated, so two parts give a leading newline
        // and one between them.
        assertEquals("\n*facebook.com\n*wtfismyip.com",
                new String(Files.readAllBytes(merged.toPath()), StandardCharsets.UTF_8));
    }
}
