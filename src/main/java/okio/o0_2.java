package okio;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata(bv = {}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0006\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H&J\b\u0010\b\u001a\u00020\u0007H&J\b\u0010\n\u001a\u00020\tH&\u00a8\u0006\u000b", d2 = {"Lokio/o0;", "Ljava/io/Closeable;", "Lokio/m;", "sink", "", "byteCount", "read", "Lokio/q0;", "timeout", "Lkotlin/a2;", "close", "okio"}, k = 1, mv = {1, 4, 0})
public interface o0_2 extends Closeable {
    public long read(@NotNull Buffer sink, long byteCount) throws IOException;

    @NotNull
    public Timeout timeout();

    @Override
    public void close() throws IOException;
}
