/*
 * Static helpers that turn files, NIO paths, sockets and plain streams into Sink and Source
 * objects, provide a sink that discards everything, and wrap either kind in a buffered form. A raw
 * Sink or Source from one helper can be passed to c or d for buffered reads and writes.
 */
package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.OpenOption;
import java.nio.file.Path;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmOverloads;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import org.jetbrains.annotations.NotNull;

/**
 * Every method here only forwards to Okio, so signatures must stay in step with those.
 */
@kotlin.Metadata(bv = {}, d1 = {"okio/b0", "okio/c0"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class a0_2 {
    // With append false, an existing file is truncated before writing.
    @JvmOverloads
    @NotNull
    public static final Sink g(@NotNull File file, boolean append) throws FileNotFoundException {
        return Okio.sink(file, append);
    }

    // Writes go to the end of an existing file instead of replacing its contents.
    @NotNull
    public static final Sink a(@NotNull File file) throws FileNotFoundException {
        return Okio.appendingSink(file);
    }

    @JvmOverloads
    @NotNull
    public static final Sink f(@NotNull File file) throws FileNotFoundException {
        // Mask 1 marks the first optional argument, append, as omitted, so the default in Okio.sink(File)
        // applies.
        return k(file, false, 1, null);
    }

    public static Sink k(File file, boolean append, int mask, Object defaultArg) throws FileNotFoundException {
        // Okio.sink$default is synthetic, so Java reaches the default through the one-argument overload.
        return (mask & 1) != 0 ? Okio.sink(file) : Okio.sink(file, append);
    }

    @NotNull
    public static final Source l(@NotNull File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    // Every byte written to the returned sink is discarded.
    @JvmName(
            name = "blackhole"
    )
    @NotNull
    public static final Sink b() {
        return Okio.blackhole();
    }

    // Buffered writes reach the wrapped sink only when the buffer is flushed, emitted or closed,
    // so callers must flush or close it to avoid losing data.
    @NotNull
    public static final BufferedSink c(@NotNull Sink sink) {
        return Okio.buffer(sink);
    }

    @NotNull
    public static final BufferedSource d(@NotNull Source source) {
        return Okio.buffer(source);
    }

    // Path and OpenOption come from java.nio.file, and the annotation stops animal-sniffer from
    // flagging them against the older JRE signature it checks.
    @IgnoreJRERequirement
    @NotNull
    public static final Sink j(@NotNull Path path, @NotNull OpenOption... openOption) throws IOException {
        return Okio.sink(path, openOption);
    }

    @IgnoreJRERequirement
    @NotNull
    public static final Source o(@NotNull Path path, @NotNull OpenOption... openOption) throws IOException {
        return Okio.source(path, openOption);
    }

    // Socket-backed sinks and sources enforce their timeouts by closing the socket.
    @NotNull
    public static final Sink i(@NotNull Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    @NotNull
    public static final Source n(@NotNull Socket socket) throws IOException {
        return Okio.source(socket);
    }

    @NotNull
    public static final Sink h(@NotNull OutputStream outputStream) {
        return Okio.sink(outputStream);
    }

    @NotNull
    public static final Source m(@NotNull InputStream inputStream) {
        return Okio.source(inputStream);
    }

    // True when the error is the known Android failure thrown from getsockname, which callers can
    // handle as an IOException rather than crash.
    public static final boolean e(@NotNull AssertionError assertionError) {
        return Okio.isAndroidGetsocknameError(assertionError);
    }
}
