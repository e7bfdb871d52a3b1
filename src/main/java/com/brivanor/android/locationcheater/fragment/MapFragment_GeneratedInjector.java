/*
 * Declares the method a generated component implements to inject dependencies into a MapFragment.
 */
package com.brivanor.android.locationcheater.fragment;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
