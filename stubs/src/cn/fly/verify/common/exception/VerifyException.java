// Stand-in for Mob FlyVerify's VerifyException (why a one-key login failed).
package cn.fly.verify.common.exception;

public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
