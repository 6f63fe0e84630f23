import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites the old support-library aars in the given folder (picasso, expandablerecyclerview) to
 * androidx, in place, as the Android Gradle plugin's jetifier does. Run by pom.xml through antrun.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> files = new HashSet<>();
        // args[0] must be an existing folder. listFiles returns null otherwise, and the loop then
        // throws before anything is written.
        for (File aar : new File(args[0]).listFiles()) {
            String name = aar.getName();
            if (name.startsWith("picasso-") || name.startsWith("expandablerecyclerview-")) {
                // Each output goes beside its aar as name + ".jetified", so the original stays
                // whole until the rename below.
                File out = new File(aar.getParentFile(), name + ".jetified");
                files.add(new FileMapping(aar, out));
            }
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        processor.transform2(files, true, false);
        for (FileMapping file : files) {
            // Rename over the original. A failed rename stops the run, and the aars already
            // renamed keep their new content.
            if (!file.getTo().renameTo(file.getFrom())) {
                throw new IllegalStateException("Could not replace " + file.getFrom());
            }
        }
    }
}
