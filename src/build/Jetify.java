/*
 * Collects every .aar under the input tree into a set of input-to-output file mappings, creating
 * each output's parent directories along the way, then runs one Jetifier processor over the whole
 * set with the default config.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

/** java -cp JETIFIER_CLASSPATH Jetify.java IN_DIR OUT_DIR
 *  rewrites android.support.* to androidx.* in every IN_DIR/**.aar, written to the same relative path under OUT_DIR. */
public class Jetify {
    public static void main(String[] a) throws Exception {
        // Both arguments are required; with fewer than two, a[0] or a[1] throws before anything is
        // written.
        Path in = Path.of(a[0]), out = Path.of(a[1]);
        try (var walk = Files.walk(in)) {
            var aars = walk.filter(p -> p.toString().endsWith(".aar")).map(p -> {
                // Relativize then resolve keeps the subpath, so IN/libs/x.aar maps to
                // OUT/libs/x.aar.
                File to = out.resolve(in.relativize(p)).toFile();
                to.getParentFile().mkdirs();
                return new FileMapping(p.toFile(), to);
            }).collect(Collectors.toSet());
            Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, /* useFallbackIfTypeIsMissing */ true, false, false, null,
                    TimestampsPolicy.Companion.getKEEP_PREVIOUS())
                .transform2(aars, /* copyUnmodifiedLibsAlso */ true, false);
        }
    }
}
