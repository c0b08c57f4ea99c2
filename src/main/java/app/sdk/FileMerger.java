/*
 * Concatenates files into a new temporary file with the given suffix, writing a newline before the
 * contents of each appended file.
 */
package app.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;

public class FileMerger {
    public static File mergeFiles(String fileExtension, Collection<File> locations) throws IOException {
        // Example: the extension ".js" gives a temp file named like assets12345.js. Null entries
        // are skipped, so an empty or all-null collection returns an empty file.
        File output = File.createTempFile("assets", fileExtension);
        for (File location : locations) {
            if (location != null) {
                appendFile(location, output);
            }
        }
        return output;
    }

    // Appends the input to the output after a newline; errors are ignored.
    public static void appendFile(File input, File output) {
        // The newline is written only after both streams open. An input that cannot be opened
        // therefore adds nothing to the output.
        try (FileOutputStream outputStream = new FileOutputStream(output, true);
             FileInputStream inputStream = new FileInputStream(input)) {
            byte[] bytes = new byte[10240];
            // The newline comes before each file, so the output starts with a newline even for the
            // first input.
            outputStream.write("\n".getBytes(Charset.forName("UTF-8")));
            while (true) {
                int result = inputStream.read(bytes);
                // read returns -1 at end of stream, so any count of zero or less ends the copy.
                if (result > 0) {
                    outputStream.write(bytes, 0, result);
                } else {
                    return;
                }
            }
        } catch (Throwable th) {
        }
    }
}
