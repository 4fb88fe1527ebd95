/*
 * Integer codes identifying the source a bind request started from.
 */
package com.evbedor.baby.ui.login;

public interface BindType {
    int BIND_FROM_ACCOUNT = 0;
    int BIND_FROM_QQ = 5;
    int BIND_FROM_WEXIN = 7;
}
