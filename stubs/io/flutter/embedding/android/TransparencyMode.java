// Stand-in for io.flutter (Flutter engine embedding), not served by any registry: only the members this project calls.
package io.flutter.embedding.android;

public enum TransparencyMode { opaque, transparent }
