package stubs.phone;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The phone runner: stands in for the device. Runs {@link PhoneSession} (a Robolectric-run class) in
 * JUnitCore, which starts the backend stand-in, boots the app as a phone would and plays the steps
 * given in the system property {@code phone.steps} (see PhoneSession).
 */
public class PhoneMain {
    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("phone.steps", String.join(" ", args));
        Result result = JUnitCore.runClasses(PhoneSession.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTestHeader() + ": " + f.getMessage());
            System.out.println(f.getTrace());
        }
        int failed = result.getFailureCount();
        System.out.println((result.getRunCount() - failed) + " passed, " + failed + " failed");
        System.exit(failed == 0 ? 0 : 1);
    }
}
