/*
 * Wraps an OkHttp response body so each read through it is counted; content type and length come
 * from the original body, and every chunk read passes the running total and the content length to
 * FileCallback.postLoading.
 */
package com.drarotor.downloadmanager.manager.fileload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装下载响应的 body：读取数据的同时统计已读字节数，通过 FileCallback 报告下载进度。
 */
public class FileResponseBody extends ResponseBody {

    private Response originalResponse;
    private BufferedSource bufferedSource;

    public FileResponseBody(Response originalResponse) {
        this.originalResponse = originalResponse;
    }

    @Override
    public MediaType contentType() {
        return originalResponse.body().contentType();
    }

    @Override
    public long contentLength() {
        return originalResponse.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so all reads share one source and one running byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(originalResponse.body().source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long bytesReaded = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A return of -1 marks end of stream and is not counted; the total passed along is
                // -1 when the length is unknown.
                if (bytesRead != -1) {
                    bytesReaded += bytesRead;
                    FileCallback.postLoading(bytesReaded, contentLength());
                }
                return bytesRead;
            }
        };
    }
}
