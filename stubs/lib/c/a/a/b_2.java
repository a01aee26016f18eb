// Stand-in for an image compressor's result callback (obfuscated c.a.a.b_2, Luban-style; not
// served). The compression itself is ViewUtils.compressImage.
package c.a.a;

import java.io.File;

public interface b_2 {
    /** compression succeeded: the compressed file */
    void a(File file);

    /** compression failed */
    void a(Throwable e);
}
