/* Stand-in for RxHttp's cache modes (library not served; the package keeps RxHttp 2.x's
 * "cahce" spelling). Only the mode the project uses. */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /**
     * Answer from the cache when it holds a reply for the same request; otherwise ask the
     * network and keep its successful reply.
     */
    READ_CACHE_FAILED_REQUEST_NETWORK
}
