package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.OpenOption;
import java.nio.file.Path;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * Every method here only forwards to b0_2 or c0_2, so signatures must stay in step with those.
 */
@kotlin.c0_2(bv = {}, d1 = {"okio/b0", "okio/c0"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class a0_2 {
    @l0.g_2
    @z0.d_2
    public static final m0_2 g(@z0.d_2 File file, boolean append) throws FileNotFoundException {
        return b0_2.f(file, append);
    }

    @z0.d_2
    public static final m0_2 a(@z0.d_2 File file) throws FileNotFoundException {
        return b0_2.b(file);
    }

    @l0.g_2
    @z0.d_2
    public static final m0_2 f(@z0.d_2 File file) throws FileNotFoundException {
        // Mask 1 marks the first optional argument, append, as omitted, so the default in b0_2.j
        // applies.
        return k(file, false, 1, null);
    }

    public static m0_2 k(File file, boolean append, int mask, Object defaultArg) throws FileNotFoundException {
        return b0_2.j(file, append, mask, defaultArg);
    }

    @z0.d_2
    public static final o0_2 l(@z0.d_2 File file) throws FileNotFoundException {
        return b0_2.k(file);
    }

    // Java callers see this method under the name blackhole, not b.
    @l0.f_2(
            name = "blackhole"
    )
    @z0.d_2
    public static final m0_2 b() {
        return c0_2.a();
    }

    @z0.d_2
    public static final n_2 c(@z0.d_2 m0_2 sink) {
        return c0_2.b(sink);
    }

    @z0.d_2
    public static final o_2 d(@z0.d_2 o0_2 source) {
        return c0_2.c(source);
    }

    // java.nio.file is missing on older runtimes; the annotation only silences the animal-sniffer
    // check, so callers must make sure it exists.
    @IgnoreJRERequirement
    @z0.d_2
    public static final m0_2 j(@z0.d_2 Path path, @z0.d_2 OpenOption... openOption) throws IOException {
        return b0_2.i(path, openOption);
    }

    @IgnoreJRERequirement
    @z0.d_2
    public static final o0_2 o(@z0.d_2 Path path, @z0.d_2 OpenOption... openOption) throws IOException {
        return b0_2.n(path, openOption);
    }

    @z0.d_2
    public static final m0_2 i(@z0.d_2 Socket socket) throws IOException {
        return b0_2.h(socket);
    }

    @z0.d_2
    public static final o0_2 n(@z0.d_2 Socket socket) throws IOException {
        return b0_2.m(socket);
    }

    @z0.d_2
    public static final m0_2 h(@z0.d_2 OutputStream outputStream) {
        return b0_2.g(outputStream);
    }

    @z0.d_2
    public static final o0_2 m(@z0.d_2 InputStream inputStream) {
        return b0_2.l(inputStream);
    }

    public static final boolean e(@z0.d_2 AssertionError assertionError) {
        return b0_2.d(assertionError);
    }
}
