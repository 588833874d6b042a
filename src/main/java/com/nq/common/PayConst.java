/*
 * Holds only an empty main method and declares no constants or state.
 */
package com.nq.common;

public class PayConst {
    public static void main(String[] args) {
    }

}
