// Stand-in for Facebook's GraphResponse; the stand-in Graph API answers nothing.
package com.facebook;

public class GraphResponse {
}
