// Stand-in for the ad mediation helper, which can't be had here: it holds only the back-click
// counter that the app's screens read and write.
package com.lorveto.text.repeater10k.ads

object MaxUtils {
    var countClickBack = 0
}
