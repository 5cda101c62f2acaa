import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources, before AndroidPrep (JDK single-file launch; the jetifier-processor
 * jars that Maven copied are on its class path). Rewrites the served libraries that are built on android.support
 * (Glide 3, rxlifecycle-components 1) to androidx with jetifier's default mapping, and puts the results among the
 * aars that AndroidPrep unpacks. A plain jar is written as an aar holding it as classes.jar.
 *
 * Arguments: inputDir (the .jar/.aar files to rewrite) outputDir (the main aar folder)
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Path in = Paths.get(args[0]), out = Paths.get(args[1]);
        Files.createDirectories(out);
        // Each result waits here only until copied and is then deleted, so the folder is empty by
        // the final delete.
        Path work = Files.createTempDirectory("jetify");
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        List<Path> files;
        try (Stream<Path> s = Files.list(in)) {
            files = s.filter(f -> f.toString().endsWith(".jar") || f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            String name = f.getFileName().toString();
            Path to = work.resolve(name);
            processor.transform2(Set.of(new FileMapping(f.toFile(), to.toFile())), true, false);
            // The four-letter extension is replaced, e.g. "glide-3.7.0.jar" becomes
            // "glide-3.7.0-jetified.aar", so the output name differs from the input's.
            String base = name.substring(0, name.length() - 4) + "-jetified.aar";
            if (name.endsWith(".aar")) {
                Files.copy(to, out.resolve(base), StandardCopyOption.REPLACE_EXISTING);
            } else {
                // A jar is wrapped as an aar holding only classes.jar; AndroidPrep then takes its
                // classes and, finding no res or R.txt, lists no package for it.
                try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(out.resolve(base)))) {
                    z.putNextEntry(new ZipEntry("classes.jar"));
                    Files.copy(to, z);
                    z.closeEntry();
                }
            }
            Files.delete(to);
        }
        Files.delete(work);
    }
}
