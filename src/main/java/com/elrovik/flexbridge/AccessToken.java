package com.elrovik.flexbridge;

/**
 * Only used as the type of the extra parameter of the package-level
 * {@link BrowserEventListener} constructor.
 */
class AccessToken {

}
