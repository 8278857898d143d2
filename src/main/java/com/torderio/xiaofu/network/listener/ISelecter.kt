/*
 * Declares a contract for objects that carry a mutable selected flag.
 */
package com.torderio.xiaofu.network.listener

interface ISelecter {
    var isSelected: Boolean
}
