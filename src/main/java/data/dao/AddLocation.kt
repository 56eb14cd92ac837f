/*
 * Two insertion positions that CapshotDao passes through when merging deck responses.
 */
package data.dao

enum class AddLocation {
    After,
    Before
}
