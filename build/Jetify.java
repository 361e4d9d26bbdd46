// Jetifier: rewrites each AAR given (in place) from the old support library to androidx.
// Run by build/aapt.sh: java -cp 'target/jetifier/*' build/Jetify.java a.aar b.aar ...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("deprecation")
public class Jetify {
  public static void main(String[] aars) {
    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, true, null);
    Set<FileMapping> m = new HashSet<>();
    for (String a : aars) m.add(new FileMapping(new File(a), new File(a + ".jetified")));
    p.transform2(m, true, false);
    for (String a : aars) new File(a + ".jetified").renameTo(new File(a));
  }
}
