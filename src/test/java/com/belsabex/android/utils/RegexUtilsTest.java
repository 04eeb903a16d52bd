/*
 * Checks the RegexUtils predicates with inputs at and just past their limits: password length and
 * character mix, the shape of a mobile number, and the shape of an e-mail address.
 */
package com.belsabex.android.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The input rules that decide whether registration, password reset and the change forms send
 * anything: "请输入8-20位数字及字母的组合", "请输入正确的手机号码", "邮箱格式有误".
 */
public class RegexUtilsTest {

    @Test
    public void passwordNeedsEightToTwentyDigitsAndLetters() {
        assertTrue(RegexUtils.isValidPassword("abc12345"));
        // Exactly 20 characters still passes, while the next two checks show that 7 and 21
        // characters fail.
        assertTrue(RegexUtils.isPassword("A1l1Q6t2o5U1l4E5m4V4"));
        assertFalse(RegexUtils.isValidPassword("abc1234"));
        assertFalse(RegexUtils.isValidPassword("A1e4D6l2a2Z8w5W4p8K4w"));
        // Digits alone or letters alone fail because both are needed, and any other character,
        // such as "!", fails.
        assertFalse(RegexUtils.isPasswordValid("12345678"));
        assertFalse(RegexUtils.isValidPassword("abcdefgh"));
        assertFalse(RegexUtils.isValidPassword("abc1234!"));
        assertFalse(RegexUtils.isValidPassword(null));
    }

    @Test
    public void mobileIsElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(RegexUtils.isMobile("13812345678"));
        assertTrue(RegexUtils.isValidPhone("19912345678"));
        // A second digit of 2 fails, as do ten or twelve digits.
        assertFalse(RegexUtils.isMobile("12812345678"));
        assertFalse(RegexUtils.isMobile("1381234567"));
        assertFalse(RegexUtils.isMobile("138123456789"));
        // Surrounding spaces are not trimmed, so a leading space fails.
        assertFalse(RegexUtils.isMobile(" 13812345678"));
        assertFalse(RegexUtils.isMobile(null));
    }

    @Test
    public void emailNeedsNameAtDomainWithSuffix() {
        assertTrue(RegexUtils.isEmail("li.ming@corp.example.cn"));
        // The domain needs a dot and a suffix after it. A space or an empty name before "@" also
        // fails.
        assertFalse(RegexUtils.isEmail("li.ming@corp"));
        assertFalse(RegexUtils.isEmail("li ming@corp.cn"));
        assertFalse(RegexUtils.isEmail("@corp.cn"));
    }
}
