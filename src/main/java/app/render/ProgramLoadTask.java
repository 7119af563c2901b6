/*
 * Makes sure a shader program exists for a render bundle, as a suspendable task whose C copies it
 * through h and runs l. l asks the program cache to compile for the builder's sequence, then looks
 * up the program by that sequence. It writes the program's handle into programCompiledLocation.x,
 * or -1 when no program is found. A negative handle leads to a possible low-priority background
 * thread and a handle from makeProgram; otherwise l only logs a debug message.
 */
package app.render;

import app.cache2.AppLogger;
import app.effect.ShaderBuilder;
import expr.DiagnosticMessage2;
import expr.EvalTask;
import expr.GlErrorChecker;

public final class ProgramLoadTask extends ha.h_2 implements ma.n_2 {
   public final FrameBufferWorker this$0;
   public final RenderState $bundle;
   public final String $programName;
   public final na.t_2 $programCompiledLocation;
   public final EvalTask $completion;
   public final float[] $dummyColor;

   public ProgramLoadTask(FrameBufferWorker renderer, RenderState bundle, String programName, na.t_2 programCompiledLocation, EvalTask task, float[] dummyColor, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.this$0 = renderer;
      this.$bundle = bundle;
      this.$programName = programName;
      this.$programCompiledLocation = programCompiledLocation;
      this.$completion = task;
      this.$dummyColor = dummyColor;
   }

   @Override
   public final Object C(Object scope, Object continuation) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
      return ((ProgramLoadTask) h(coroutineScope, completion)).l(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation completion) {
      return new ProgramLoadTask(this.this$0, this.$bundle, this.$programName, this.$programCompiledLocation, this.$completion, this.$dummyColor, completion);
   }

   @Override
   public final Object l(Object result) {
      n6.b_2.L0(result);
      FrameBufferWorker worker = this.this$0;
      ShaderProgramCache queue = worker.queue;
      // The bundle must be a ShaderBuilder; any other RenderState makes this cast fail.
      ShaderBuilder builder = (ShaderBuilder) this.$bundle;
      queue.compileShader(builder.sequence, new ProgramDumpLog(this.$bundle, 1), this.$programName);
      ShaderProgramCache cache = worker.queue;
      long sequence = builder.sequence;
      GlErrorChecker errorChecker = FrameBufferPool.errorChecker;
      // This value is kept for makeProgram, which receives it between two copies of the builder's
      // sequence.
      long frameBuffer = cache.vertexShader();
      ProgramEntry program = cache.findProgram(sequence);
      int code = program == null ? -1 : program.handle;
      this.$programCompiledLocation.x = code;
      // no compiled program yet: build it now
      if (code < 0) {
         // The thread starts only when a completion task was supplied. Priority 1 is
         // Thread.MIN_PRIORITY, the lowest priority Java allows.
         if (this.$completion != null) {
            Thread thread = new Program(this.$dummyColor, worker, 1);
            thread.setPriority(1);
            thread.start();
         }

         this.$programCompiledLocation.x = worker.queue.makeProgram(builder.sequence, frameBuffer, sequence, "a_Color", "a_TexCoordinate");
      } else {
         DiagnosticMessage2 message = new DiagnosticMessage2(this.$programCompiledLocation, 6);
         AppLogger.INSTANCE.debugLazy(worker.getTAG(), message);
      }

      return kotlin.Unit.INSTANCE;
   }
}
