/* Receives b() once its Google banner is destroyed. */
package com.velvovik.adapters.google.wrapper;

public interface d_2 {
    void b();
}
