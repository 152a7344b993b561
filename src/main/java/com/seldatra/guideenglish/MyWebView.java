/*
 * Declares an empty public class with no fields or methods.
 */
package com.seldatra.guideenglish;

public class MyWebView{
}
