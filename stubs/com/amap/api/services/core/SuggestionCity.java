// Stand-in for the AMap search SDK (com.amap.api.services.core.SuggestionCity), not served: the
// app only names the type (cities suggested for a keyword); the stand-in search suggests none.
package com.amap.api.services.core;

public class SuggestionCity {
}
