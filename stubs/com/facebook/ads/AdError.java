// Stand-in for the Facebook Audience Network SDK's AdError.
package com.facebook.ads;

public class AdError {
}
