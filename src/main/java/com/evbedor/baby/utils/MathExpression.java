/*
 * Evaluates an infix arithmetic string with + - * / %, parentheses and unary minus, returning a
 * double. It uses one stack of operator characters and a fixed array of 20 pending operands whose
 * top is index. A number is recorded as the character span first..last and parsed when an operator
 * or the end of the string is reached. Before an operator is pushed, stacked operators of equal or
 * higher priority are reduced. Example "10-(2+3)*2": the ')' reduces 2+3 to 5, '*' is pushed over
 * '-', and the final reduction gives 5*2=10, then 10-10=0.
 */
package com.evbedor.baby.utils;

import java.math.BigDecimal;
import java.util.Stack;

/**
 * @用途： 简单计算表达式
 */
public class MathExpression {
    /**
     * 加减乘除
     */
    private static double compute(double lVal, double rVal, char operator) {
        double result = 0;

        // Going through Double.toString avoids binary artefacts, so 0.1+0.2 gives 0.3. Division is
        // rounded half-up to 4 places, so 1/3 gives 0.3333. '%' uses plain double remainder, and
        // an unknown operator yields 0.
        BigDecimal b1 = new BigDecimal(Double.toString(lVal));
        BigDecimal b2 = new BigDecimal(Double.toString(rVal));
        switch (operator) {
            case '+':
                result = b1.add(b2).doubleValue();
                break;
            case '-':
                result = b1.subtract(b2).doubleValue();
                break;
            case '/':
                result = b1.divide(b2, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
                break;
            case '*':
                result = b1.multiply(b2).doubleValue();
                break;
            case '%':
                result = lVal % rVal;
                break;

        }
        return result;
    }

    public static double compute(String s) {
        Stack<Character> op = new Stack<Character>();
        double[] num = new double[20];
        int index = -1;        //指向数字数组的最后一位
        boolean flag = false;    //表示是否可以多个字符作为一个数字
        int first = 0, last = 0, i;
        for (i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                continue;
            }
            if (s.charAt(i) == '+' || s.charAt(i) == '-' || s.charAt(i) == '*' || s.charAt(i) == '/' || s.charAt(i) == '(' || s.charAt(i) == ')' || s.charAt(i) == '%') {
                if (flag) {
                    index++;
                    // last only moves for the second and later characters of a number, so a
                    // single-character number leaves last at an earlier position than first. For
                    // example, "2" at position 4 with a stale last of 1 parses the substring
                    // (4,5).
                    if (last < first) {
                        num[index] = Double.valueOf(s.substring(first, first + 1));
                    } else {
                        num[index] = Double.valueOf(s.substring(first, last + 1));
                    }
                    flag = false;
                }
                if (s.charAt(i) == '-') {
                    if (i == 0) {    //表达式第一位是负号
                        first = i;
                        flag = true;
                        continue;
                    }
                    // A '-' after '(', '*' or '/' begins a negative number rather than acting as
                    // an operator. In "3*-2" the span starts at the '-' and parses to -2.
                    if (s.charAt(i - 1) == '(' || s.charAt(i - 1) == '*' || s.charAt(i - 1) == '/') {
                        first = i;
                        flag = true;
                        continue;    //-(后边开始读入数字
                    }
                    if (op.empty() == true) {
                        op.push(s.charAt(i));
                        continue;
                    }
                    // Reduces operators of equal or higher rank, then pushes. Example "2*3+4": at
                    // '+' 2*3 becomes 6, so the result is 10.
                    while (!op.empty() && priority(s.charAt(i)) <= priority(op.peek())) {
                        num[index - 1] = compute(num[index - 1], num[index], op.pop());
                        index--;
                    }
                    op.push(s.charAt(i));
                    continue;
                }
                if (op.empty() == true) {
                    op.push(s.charAt(i));
                    continue;
                }
                if (s.charAt(i) == ')') {
                    //只有遇到左括号时才将其弹出
                    boolean matched = false;
                    // Reduces until a '(' is on top and then drops it; because '(' has priority 0,
                    // binary operators never reduce past it.
                    while (index > 0) {
                        num[index - 1] = compute(num[index - 1], num[index], op.pop());
                        index--;
                        if (op.empty() == false && op.peek() == '(') {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        op.pop();
                    }
                    continue;
                }
                if (s.charAt(i) == '(') {
                    op.push(s.charAt(i));
                    continue;
                }
                while (!op.empty() && priority(s.charAt(i)) <= priority(op.peek())) {
                    num[index - 1] = compute(num[index - 1], num[index], op.pop());
                    index--;
                }
                op.push(s.charAt(i));
            } else {
                //首先是数字的话，开始读入了
                if (!flag) {
                    first = i;
                    flag = true;
                } else {
                    last = i;
                }
            }
        }
        // The last number in the string has no operator after it, so it is stored here before the
        // final reduction.
        if (flag) {    //存在多位数
            index++;
            if (last < first) {
                num[index] = Double.valueOf(s.substring(first, first + 1));
            } else {
                num[index] = Double.valueOf(s.substring(first, last + 1));
            }

        }
        // The remaining operators are applied from the top of the stack down, leaving the result
        // in num[0].
        while (index > 0) {
            num[index - 1] = compute(num[index - 1], num[index], op.pop());
            index--;
        }
        return num[0];
    }

    /**
     * Parentheses rank lowest so that they act as barriers; any other character returns -1.
     */
    private static int priority(char a) {
        switch (a) {
            case '+':
            case '-':
                return 1;
            case '*':
            case '/':
            case '%':
                return 2;
            case '(':
            case ')':
                return 0;
            default:
                return -1;
        }
    }
}
