package app.multipart

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Completion handler of a multipart body flow: closes the reader, if one was opened,
 * and ignores any failure while doing so.
 */
internal class MultipartFlowCloser(
    val readerRef: Ref.ObjectRef<MultipartReader?>
) {
    /**
     * The flow's completion cause is not looked at; the reader is closed whether the flow
     * finished, failed or was cancelled.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit?>?, cause: Throwable?) {
        runCatching {
            readerRef.element?.close()
        }
    }
}
