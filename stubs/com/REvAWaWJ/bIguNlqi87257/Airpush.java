// Stand-in for the Airpush ad SDK: the game only declares a field of this type.
package com.REvAWaWJ.bIguNlqi87257;

public class Airpush {
}
