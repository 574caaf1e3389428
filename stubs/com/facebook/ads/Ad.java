// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served.
package com.facebook.ads;

public interface Ad {
}
