// The stand-in server (stubs/, a plain stand-in for the taxi dispatch back end): REST under /api,
// /maps and /admin, and socket.io events, on PORT (default 8899, the app's default setting).
const http = require('http');
const { Server } = require('socket.io');
const { rest, events, sockets } = require('./core');
for (const module of ['fleet', 'signin', 'maps', 'mybook', 'booking', 'receipt', 'payment']) require('./' + module);

const server = http.createServer((request, response) => {
  const url = new URL(request.url, 'http://localhost');
  let body = '';
  request.on('data', chunk => { body += chunk; });
  request.on('end', () => {
    const handler = rest[`${request.method} ${url.pathname}`];
    let status = 200, reply;
    try {
      const params = Object.assign(Object.fromEntries(url.searchParams), body ? JSON.parse(body) : {});
      reply = handler ? handler(params, request) : (status = 404, { returnCode: 404 });
    } catch (e) {
      status = 400;
      reply = { returnCode: 400, message: e.message };
    }
    console.log(`${request.method} ${request.url} ${body} -> ${status} ${JSON.stringify(reply)}`);
    response.writeHead(status, { 'Content-Type': 'application/json' });
    response.end(JSON.stringify(reply));
  });
});

new Server(server).on('connection', socket => {
  const userId = socket.handshake.query.userId;
  (sockets[userId] = sockets[userId] || new Set()).add(socket);
  socket.on('disconnect', () => sockets[userId].delete(socket));
  for (const [event, handler] of Object.entries(events)) {
    socket.on(event, data => {
      const reply = handler(data || {}, userId);
      console.log(`${event} from ${userId}: ${JSON.stringify(data)} -> ${JSON.stringify(reply)}`);
      if (reply) socket.emit(event, reply);
    });
  }
});

const port = process.env.PORT || 8899;
server.listen(port, () => console.log(`stand-in server on port ${port}`));
