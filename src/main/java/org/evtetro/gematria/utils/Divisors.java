/*
 * Finds the positive divisors of a number and stores them in one shared static list, which
 * findDivisorsString formats and sum adds up. sum reads whatever the last findDivisors call left,
 * so it must follow that call for the intended number.
 */
package org.evtetro.gematria.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class Divisors {

    public static final List<Integer> DIVISOR_LIST = new ArrayList<>();

    /**
     * Uses trial division from 1 to n; for n of 0 or less the list stays empty.
     */
    public static void findDivisors(long n) {
        DIVISOR_LIST.clear();
        for (int i = 1; i <= n; i++) {
            if (n % i == 0) {
                DIVISOR_LIST.add(i);
            }
        }
    }

    public static String findDivisorsString(long n) {
        findDivisors(n);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < DIVISOR_LIST.size(); i++) {
            stringBuilder.append(DIVISOR_LIST.get(i));
            stringBuilder.append(", ");
        }
        // Trimming drops the trailing space and then the last comma is cut, so 6 gives "1, 2, 3,
        // 6" and a following sum gives 12; no divisors give an empty string.
        String divisorList = stringBuilder.toString().trim();
        if (divisorList.endsWith(",")) {
            divisorList = divisorList.substring(0, (divisorList.length() - 1));
        }
        return divisorList;
    }

    public static String sum() {
        int sum = 0;
        for (int i = 0; i < DIVISOR_LIST.size(); i++) {
            sum += DIVISOR_LIST.get(i);
        }
        return String.valueOf(sum);
    }
}
