// Stand-in for the measurement SDK's system clock.
package clock;

public class SystemClockSource {
}
