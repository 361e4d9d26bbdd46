/*
 * Event object that carries one int number, fixed at construction.
 */
package com.teldatro.lib_pos.event;

public class CheckCategoryEvent {

    private int number;

    public CheckCategoryEvent(int number){
        this.number = number;
    }

    public int getNumber(){
        return number;
    }
}
