// Stand-in for WorkManager's TaskExecutor (no real library here); nothing calls into it.
package executor;

public class TaskRunner {
}
