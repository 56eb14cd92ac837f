/*
 * Two capshot categories, each with an Int value: General is 0 and Following is 1.
 */
package data.model.capshot

enum class CapshotType(val value:Int){
    General(0),
    Following(1)
}
