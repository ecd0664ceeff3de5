/* Stand-in for Fyber SDK NativeAdVideoContentController: lets a native unit play video. */
package com.fyber.inneractive.sdk.external;

public class NativeAdVideoContentController {
}
