/* Stand-in for Fyber SDK InneractiveFullscreenVideoContentController: lets a fullscreen unit play video. */
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
