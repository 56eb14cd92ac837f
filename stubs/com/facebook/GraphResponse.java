// Stand-in for Facebook's GraphResponse; the stand-in Graph API's answer is the JSON object alone.
package com.facebook;

public class GraphResponse {
}
