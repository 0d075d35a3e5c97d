/*
 * Checks Expression.evaluate on arithmetic, comparison, logic and quoted strings: numbers come
 * back as Double, tests as Boolean, and input that does not parse as null rather than as an
 * exception.
 */
package com.webengage.sdk.android.actions.rules.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExpressionEvaluatorTest {

    @Test
    public void evaluatesByPrecedenceAndParentheses() {
        assertEquals(14.0, new Expression("2 + 3 * 4").evaluate());
        assertEquals(20.0, new Expression("(2 + 3) * 4").evaluate());
        assertEquals(true, new Expression("1 + 1 == 2 && \"a\" == \"a\"").evaluate());
        assertEquals(false, new Expression("!(3 >= 2)").evaluate());
        assertEquals(false, new Expression("\"a\\nb\" == \"x\"").evaluate());
    }

    @Test
    public void groupsEqualRanksLeftToRightButPowerRightToLeft() {
        // (10 - 4) - 3 = 3; grouped from the right it would be 9.
        assertEquals(3.0, new Expression("10 - 4 - 3").evaluate());
        assertEquals(1.0, new Expression("8 / 4 / 2").evaluate());
        assertEquals(85.0, new Expression("100 - 20 + 5").evaluate());
        // 2 ^ (3 ^ 2) = 2 ^ 9 = 512; grouped from the left it would be 64.
        assertEquals(512.0, new Expression("2 ^ 3 ^ 2").evaluate());
    }

    @Test
    public void rejectsMalformedExpression() {
        assertNull(new Expression("2 * * 3").evaluate());
    }
}
