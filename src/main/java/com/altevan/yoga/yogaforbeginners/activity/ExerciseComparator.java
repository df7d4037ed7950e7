/*
 * Sorts exercise objects by type in reverse natural order, then by ascending premium value, then
 * by ascending action id, so filterByType lists lower premium values first within one type.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject;

import java.util.Comparator;

// Orders by type descending, then by premium flag, then by action id
public final class ExerciseComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        ExerciseObject action = (ExerciseObject) obj;
        ExerciseObject action2 = (ExerciseObject) obj2;
        int compareTo = action.getType().compareTo(action2.getType());
        int subtract = action.getPremium().intValue() - action2.getPremium().intValue();
        if (compareTo != 0) {
            // Negated to reverse the string order, e.g. "Standing" compares above "Seated" ('t'
            // after 'e'), so Standing exercises come first.
            return -compareTo;
        }
        if (subtract == 0) {
            // Action ids decide only when both type and premium tie, giving a stable order for
            // otherwise equal entries.
            return action.getActionId().intValue() - action2.getActionId().intValue();
        }
        return subtract;
    }
}
